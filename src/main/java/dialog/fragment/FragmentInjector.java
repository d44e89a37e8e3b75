package dialog.fragment;

/** Injector for the {@link AlertDialogFragment}. */
public interface FragmentInjector {
  /** Injects {@link AlertDialogFragment}, {@code fragment}. */
  void inject(final AlertDialogFragment fragment);
}
