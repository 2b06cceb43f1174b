/*
 * Creates java.util.Random instances seeded from the current time in milliseconds.
 */
package app.session2;

import java.util.Random;

public class RandomFactory {
    public Random create() {
        // Calls within one millisecond share a seed, so they yield identical sequences.
        return new Random(System.currentTimeMillis());
    }
}
