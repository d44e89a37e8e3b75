package app.injection;

/**
 * Implemented by fragment components to inject a fragment component.
 */
public interface FragmentInjector {
  void inject(FragmentComponent fragmentComponent);
}
