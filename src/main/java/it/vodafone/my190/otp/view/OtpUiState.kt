package it.vodafone.my190.otp.view

/**
 * Represents all possible UI states for the OTP verification screen.
 */
sealed interface OtpUiState {
    /**
     * Every state carries the same five fields, so the builders in OtpUiStateKt can switch between
     * states while keeping the OTP, title, actions and countdown.
     */
    val otp: String
    val title: String
    /**
     * This may be null, and the builders then leave it null. When present, it is enabled only once
     * the countdown passes 0, and an Error must also be non-blocking.
     */
    val primaryAction: OtpUiAction?
    val secondaryAction: OtpUiAction?
    val remainingTime: Int

    /**
     * State carrying an informational message for the user.
     */
    data class Message(
        override val otp: String,
        override val title: String,
        override val primaryAction: OtpUiAction?,
        override val secondaryAction: OtpUiAction?,
        override val remainingTime: Int,
        val message: String,
    ) : OtpUiState

    /**
     * Default state shown when the user can enter or edit the OTP.
     */
    data class Idle(
        override val otp: String = "",
        override val title: String = "",
        override val primaryAction: OtpUiAction?,
        override val secondaryAction: OtpUiAction?,
        override val remainingTime: Int = 31,
    ) : OtpUiState

    /**
     * Processing state.
     */
    data class Loading(
        override val otp: String,
        override val title: String,
        override val primaryAction: OtpUiAction?,
        override val secondaryAction: OtpUiAction?,
        override val remainingTime: Int,
    ) : OtpUiState

    /**
     * Error state.
     *
     * [blocking] tells whether the current primary action should be disabled.
     */
    data class Error(
        override val otp: String,
        override val title: String,
        override val primaryAction: OtpUiAction?,
        override val secondaryAction: OtpUiAction?,
        override val remainingTime: Int,
        val message: String,
        val blocking: Boolean,
    ) : OtpUiState

    /**
     * OTP validated successfully.
     */
    data class Success(
        override val otp: String,
        override val title: String,
        override val primaryAction: OtpUiAction?,
        override val secondaryAction: OtpUiAction?,
        override val remainingTime: Int,
    ) : OtpUiState
}
