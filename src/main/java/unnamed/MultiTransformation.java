/*
 * Chains transformations so that each one receives the previous one's output. Each intermediate
 * result that is neither the original input nor the next output is recycled, so only the input and
 * the final result stay alive. getId joins the ids of all transformations in order and caches that
 * string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * A transformation that applies the given list of transformations in order.
 */
public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    public String cachedId;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty varargs call is rejected here, so transform always runs at least one
        // transformation and never just hands back its input.
        if (transformations.length < 1) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource2<T> transform(Resource2<T> resource, int outWidth, int outHeight) {
        Resource2<T> previous = resource;

        for (Transformation<T> transformation: transformations) {
            Resource2<T> transformed = transformation.transform(previous, outWidth, outHeight);
            // Example with A then B: A turns R into R1 and nothing is recycled, because previous
            // is R itself. B turns R1 into R2, so R1 is recycled and R2 is returned. A step that
            // returns its input unchanged keeps that input alive through the second equals check.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public String getId() {
        // The id is built on the first call and reused afterwards.
        if (cachedId == null) {
            StringBuilder sb = new StringBuilder();
            for (Transformation<T> transformation: transformations) {
                sb.append(transformation.getId());
            }
            cachedId = sb.toString();
        }
        return cachedId;
    }
}
