package languagenew;

/** What the activity component offers LanguageNewActivity: nothing is injected into it. */
public interface LanguageNewActivityInjector {
}
