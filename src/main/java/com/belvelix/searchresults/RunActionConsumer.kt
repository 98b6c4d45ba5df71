/*
 * A Consumer that runs each Action it receives. Any exception thrown by run propagates to the
 * caller.
 */
package com.belvelix.searchresults

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

private object RunActionConsumer : Consumer<Action> {
    override fun accept(action: Action) = action.run()
}
