package com.fl.saas

import org.junit.Assert.assertEquals
import org.junit.Test

/** AdSource's price rules (client-side discount, fixed price, bid, base; the clamps) and its float-position default. */
class FLAdSourceRulesTest {
    @Test
    fun pricesFollowTheirPrecedenceAndTheClampsHold() {
        val discounted = AdSource().apply { c2sBid = true; discountRate = 12.5; basePrice = 250 }
        assertEquals(218, discounted.price)
        discounted.bidPrice = 300
        assertEquals(262, discounted.price)
        assertEquals(300, discounted.costPrice)
        discounted.discountRate = 150.0
        assertEquals(0, discounted.finalPrice)

        val negative = AdSource().apply { basePrice = -5 }
        assertEquals(-5, negative.price)
        assertEquals(0, negative.finalPrice)
        assertEquals(0, negative.costPrice)
        negative.useFixedPrice = true
        negative.bidPrice = 40
        assertEquals(0, negative.price)
        negative.useFixedPrice = false
        assertEquals(40, negative.finalPrice)
    }

    @Test
    fun floatPositionDefaultsToTopRight() {
        val source = AdSource()
        assertEquals(FloatPosition.FLOAT_TOP_RIGHT, source.floatPosition)
        source.setFloatPosition(3)
        assertEquals(FloatPosition.FLOAT_TOP_RIGHT, source.floatPosition)
    }
}
