/*
 * Checks that the creator runs once, with the first argument only.
 */
package vn.garrifen.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SingletonHolderTest {

    @Test
    fun creatorRunsOnceWithTheFirstArgument() {
        var runs = 0
        // Here the creator counts its calls, so the test can prove that the second getInstance
        // reuses the first instance.
        val holder = SingletonHolder<StringBuilder, String> { runs++; StringBuilder(it) }
        val first = holder.getInstance("first")
        assertSame(first, holder.getInstance("second"))
        assertEquals("first", first.toString())
        assertEquals(1, runs)
    }
}
