package app.resources;

public abstract class ResourceIds {
    /**
     * Name of the chat log's preferences file.
     */
    public static final int chat_bot_prefs = ca.zalvorio.makeshift.R.string.chat_bot_prefs;

    /**
     * Resource id of the dialog style, used as an integer constant.
     */
    public static final int dialogStyle = 2131886206;
}
