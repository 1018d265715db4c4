/*
 * Abstract and empty, so only a subclass instance can serve as the must-read thumb PATCH body.
 */
package ai.dranenor.app.retrofit.apirequest;

public abstract class MustReadThumbData {
}
