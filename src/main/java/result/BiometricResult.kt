package result

/**
 * What the biometric enrolment screen answered: 1 when biometrics were enrolled (sign in can be
 * confirmed now), 0 when it was left without enrolling, 2 for any other answer.
 */
data class BiometricResult(val resultCode: Int)
