/*
 * Builds each OtpUiState variant from any current state, keeping otp, title, actions and remaining
 * time unless a new value is passed. The primary action's enabled flag is recomputed on every
 * transition from the remainingTime argument alone, so it is enabled only when the caller passes
 * 0, and leaving the argument null disables it. withRemainingTime uses the current variant to pick
 * the builder, so only the countdown changes.
 */
@file:JvmName("OtpUiStateKt")

package it.vodafone.my190.otp.view

/**
 * Enabling needs both blocking false and remainingTime passed as 0; for example, blocking = true
 * with remainingTime = 0 gives a disabled primary action.
 */
fun OtpUiState.withError(
    otp: String? = null,
    message: String,
    blocking: Boolean = false,
    remainingTime: Int? = null,
): OtpUiState.Error = OtpUiState.Error(
    otp = otp ?: this.otp,
    title = this.title,
    primaryAction = primaryAction?.copy(enabled = !blocking && remainingTime == 0),
    secondaryAction = this.secondaryAction,
    remainingTime = remainingTime ?: this.remainingTime,
    message = message,
    blocking = blocking,
)

/**
 * Title and secondary action can be replaced only here; the other builders always keep the current
 * ones.
 */
fun OtpUiState.withIdle(
    otp: String? = null,
    title: String? = null,
    secondaryAction: OtpUiAction? = null,
    remainingTime: Int? = null,
): OtpUiState.Idle = OtpUiState.Idle(
    otp = otp ?: this.otp,
    title = title ?: this.title,
    primaryAction = primaryAction?.copy(enabled = remainingTime == 0),
    secondaryAction = secondaryAction ?: this.secondaryAction,
    remainingTime = remainingTime ?: this.remainingTime,
)

fun OtpUiState.withLoading(
    otp: String? = null,
    remainingTime: Int? = null,
): OtpUiState.Loading = OtpUiState.Loading(
    otp = otp ?: this.otp,
    title = this.title,
    primaryAction = primaryAction?.copy(enabled = remainingTime == 0),
    secondaryAction = this.secondaryAction,
    remainingTime = remainingTime ?: this.remainingTime,
)

fun OtpUiState.withMessage(
    otp: String? = null,
    message: String,
    remainingTime: Int? = null,
): OtpUiState.Message = OtpUiState.Message(
    otp = otp ?: this.otp,
    title = this.title,
    primaryAction = primaryAction?.copy(enabled = remainingTime == 0),
    secondaryAction = this.secondaryAction,
    remainingTime = remainingTime ?: this.remainingTime,
    message = message,
)

fun OtpUiState.withSuccess(
    otp: String? = null,
    remainingTime: Int? = null,
): OtpUiState.Success = OtpUiState.Success(
    otp = otp ?: this.otp,
    title = this.title,
    primaryAction = primaryAction?.copy(enabled = remainingTime == 0),
    secondaryAction = this.secondaryAction,
    remainingTime = remainingTime ?: this.remainingTime,
)

/**
 * Keeps the variant and its message, but an Error always comes back with blocking false, so any
 * blocking error is lifted by a countdown update through here.
 */
fun OtpUiState.withRemainingTime(remainingTime: Int): OtpUiState = when (this) {
    is OtpUiState.Idle -> withIdle(remainingTime = remainingTime)
    is OtpUiState.Loading -> withLoading(remainingTime = remainingTime)
    is OtpUiState.Error -> withError(message = this.message, blocking = false, remainingTime = remainingTime)
    is OtpUiState.Message -> withMessage(message = this.message, remainingTime = remainingTime)
    is OtpUiState.Success -> withSuccess(remainingTime = remainingTime)
}
