package app.language;

/** What the activity component offers LanguageActivity: nothing is injected into it. */
public interface LanguageActivityInjector {
}
