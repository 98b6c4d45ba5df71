package com.belvelix.realtor_core.javalib.mvp;

import com.belvelix.realtor.logger.RealtorLog;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public abstract class AbstractPresenter<V extends BaseView> implements BasePresenter {
	private final WeakReference<V> mView;

	/**
	 * A null view throws at once. Otherwise the presenter holds the view only weakly and registers
	 * itself through setPresenter.
	 */
	public AbstractPresenter(V view) {
		if (view != null) {
			mView = new WeakReference<>(view);

			view.setPresenter(this);
		} else {
			throw new RuntimeException("View for Presenter cannot be null!");
		}
	}

	@SuppressWarnings("unused")
	@Deprecated // Prefer withView() so that its clear the view could possibly be null.
	protected V getView() {
		if (mView != null) {
			return mView.get();
		}

		return null;
	}

	@SuppressWarnings("unused")
	@Deprecated // Prefer withView() so that its clear the view could possibly be null.
	protected boolean isValidView() {
		return mView != null && mView.get() != null;
	}

	@Override
	public void resume() {
	}

	@Override
	public void start() {
	}

	/**
	 * Does nothing once the view has been collected. Any exception from the consumer is logged and
	 * swallowed, never rethrown.
	 */
	public final void withView(Consumer<V> consumer) {
		if (isValidView()) {
			try {
				consumer.accept(getView());
			} catch (Throwable e) {
				RealtorLog.e(e);
			}
		}
	}
}
