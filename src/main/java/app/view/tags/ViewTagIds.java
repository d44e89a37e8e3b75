package app.view.tags;

/**
 * Keys for View.setTag(int, Object). Both values must stay distinct, or the flag and the holder
 * overwrite each other.
 */
public abstract class ViewTagIds {
    public static final int flaggedTagId = 2131362285;
    public static final int listenersTagId = 2131362501;
}
