/*
 * Injection entry point that InjectableFragment reaches by casting its generated component.
 */
package app.injection;

import settings.ChatbotFragment;

public interface FragmentInjector {
  void inject(ChatbotFragment fragmentComponent);
}
