/*
 * Chooses one entry near the head of a list the caller has already ordered, in a form usable as an
 * Rx map function.
 */
package app.geo;

import app.server.value.ServerJoin;

import rx.functions.Func1;

import java.util.List;
import java.util.Random;

// Picks a random server from the leading fraction of the list.
public final class RandomTopServerPicker implements Func1<List<ServerJoin>, ServerJoin> {
    private Random random = new Random();
    private final float topFraction;

    public RandomTopServerPicker(float topFraction) {
        this.topFraction = topFraction;
    }

    @Override
    public ServerJoin call(List<ServerJoin> t) {
        // The head size rounds up. With 10 entries and a fraction of 0.15 it is ceil(1.5) = 2, so
        // index 0 or 1 is chosen; a single entry gives ceil(0.15) = 1.
        int top = (int) Math.ceil(t.size() * topFraction);
        // Only an empty list, or a fraction of zero, leaves no candidates.
        if (top == 0) {
            throw new IllegalArgumentException("Server list is empty");
        }

        return t.get(random.nextInt(top));
    }
}
