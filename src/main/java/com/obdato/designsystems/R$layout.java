package com.obdato.designsystems;

/**
 * This package's layout j is its own schedule-tour time item (res/layout/designsystems_j.xml), not the app's j.xml,
 * which ldplib's gallery binds under the same name.
 */
public abstract class R$layout {
  public static final int j = 2131565890;
}
