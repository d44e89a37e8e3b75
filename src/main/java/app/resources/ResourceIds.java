package app.resources;

public abstract class ResourceIds {
    /**
     * Resource id of the dialog style, used as an integer constant.
     */
    public static final int dialogStyle = 2131886206;
}
