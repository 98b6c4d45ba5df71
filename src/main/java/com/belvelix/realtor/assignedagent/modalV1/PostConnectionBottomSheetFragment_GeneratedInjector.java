/*
 * Declares one method through which a component injects the post-connection bottom sheet fragment.
 */
package com.belvelix.realtor.assignedagent.modalV1;

public interface PostConnectionBottomSheetFragment_GeneratedInjector {
  void injectPostConnectionBottomSheetFragment(PostConnectionBottomSheetFragment postConnectionBottomSheetFragment);
}
