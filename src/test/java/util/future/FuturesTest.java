/*
 * Checks that Futures.of runs a producer so that get returns its value, or throws an
 * ExecutionException whose cause is the producer's own exception.
 */
package util.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FuturesTest {

    @Test
    public void getGivesTheProducedValue() throws Exception {
        assertEquals("value", Futures.of(() -> "value").get());
    }

    @Test
    public void aFailingProducerGivesItsFailureAsTheCause() throws Exception {
        IOException failure = new IOException("offline");
        try {
            Futures.of(() -> {
                throw failure;
            }).get();
            // Reached only if get returns normally instead of throwing.
            fail();
        } catch (ExecutionException e) {
            // assertSame demands the very instance thrown, not an equal copy.
            assertSame(failure, e.getCause());
        }
    }
}
