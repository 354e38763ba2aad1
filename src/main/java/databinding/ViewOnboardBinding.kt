package databinding

/** The onboarding page's binding under the name its fragment uses. */
typealias ViewOnboardBinding = app.binding.OnBoardingBaseBinding
