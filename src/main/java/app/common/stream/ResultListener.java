package app.common.stream;

/**
 * Result listener of the cast SDK: one call per result, with a code and its values.
 */
public abstract class ResultListener {

    /**
     * The kind of result this listener expects; set by the owner before handing it out.
     */
    public int type;

    public abstract void onResult(int code, String... values);
}
