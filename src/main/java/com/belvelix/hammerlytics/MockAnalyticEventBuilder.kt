/*
 * Test double whose newBuilder returns a fresh instance of itself.
 */
package com.belvelix.hammerlytics

class MockAnalyticEventBuilder : IAnalyticEventBuilder {
    override fun newBuilder(): IAnalyticEventBuilder {
        return MockAnalyticEventBuilder()
    }
}
