/*
 * Builds a semantics modifier for a lazy layout and appends it to the receiver with then. Inside
 * remember it prepares a key-to-index lookup that calls itemProvider on every use and a scroll
 * axis range backed by two lambdas on state. Only when userScrollEnabled is true does it also
 * build scrollBy and scrollToIndex actions, which launch suspend calls on state. The semantics
 * block marks the node as a traversal group, sets the vertical or horizontal axis range according
 * to orientation, registers whichever actions exist and sets the collection info.
 */
@file:JvmName("LazyLayoutSemanticsKt")

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlinx.coroutines.launch

@Composable
public fun Modifier.lazyLayoutSemantics(itemProvider: () -> LazyLayoutItemProvider, state: LazyLayoutSemanticState, orientation: Orientation, userScrollEnabled: Boolean, reverseScrolling: Boolean): Modifier {
  // Scroll jobs launched from the actions run in this composition-bound scope, so they are
  // cancelled when the composable leaves composition.
  val coroutineScope = rememberCoroutineScope()
  // reverseScrolling is not a key of this remembered modifier
  val semanticsModifier = remember(itemProvider, state, orientation, userScrollEnabled) {
    val isVertical = orientation == Orientation.Vertical
    // Maps an item key to its index, or -1 when no item has that key
    val indexForKeyMapping: (Any) -> Int = { key ->
      val provider = itemProvider()
      var result = -1
      for (index in 0 until provider.a()) {
        // Keys are compared with equals, and the break keeps the first matching index if two
        // indices compare equal.
        if (provider.d(index) == key) {
          result = index
          break
        }
      }
      result
    }
    val accessibilityScrollState = ScrollAxisRange({ state.d() }, { state.h() }, reverseScrolling)
    val scrollByAction: ((Float, Float) -> Boolean)? = if (userScrollEnabled) {
      { x: Float, y: Float ->
        val delta = if (isVertical) y else x
        // The action returns true as soon as the job is launched, before the scroll has run.
        // Vertical layouts use only y and others use only x.
        coroutineScope.launch {
          state.f(delta)
        }
        true
      }
    } else {
      null
    }
    val scrollToIndexAction: ((Int) -> Boolean)? = if (userScrollEnabled) {
      { itemIndex: Int ->
        val provider = itemProvider()
        // If provider.a() returns 5, indices 0 to 4 pass, while 5 or -1 throws
        // IllegalArgumentException before any scroll starts.
        require(itemIndex >= 0 && itemIndex < provider.a()) {
          "Can't scroll to index " + itemIndex + ", it is out of bounds [0, " + provider.a() + ")"
        }
        coroutineScope.launch {
          state.e(itemIndex)
        }
        true
      }
    } else {
      null
    }
    // This is read once when the remembered block runs, so it stays the same until one of the
    // remember keys changes.
    val collectionInfo = state.g()
    Modifier.semantics {
      isTraversalGroup = true
      indexForKey(indexForKeyMapping)
      if (isVertical) {
        verticalScrollAxisRange = accessibilityScrollState
      } else {
        horizontalScrollAxisRange = accessibilityScrollState
      }
      if (scrollByAction != null) {
        scrollBy(action = scrollByAction)
      }
      if (scrollToIndexAction != null) {
        scrollToIndex(action = scrollToIndexAction)
      }
      this.collectionInfo = collectionInfo
    }
  }
  return this.then(semanticsModifier)
}
