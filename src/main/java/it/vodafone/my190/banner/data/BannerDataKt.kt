/*
 * Maps nullable network DTOs onto BannerData and its nested types. A null DTO becomes the type's
 * default instance, while null strings and lists become empty ones. toBannerData works down
 * through toAction, toBackgroundGradient and toColor.
 */
@file:JvmName("BannerDataKt")

package it.vodafone.my190.banner.data

import it.vodafone.my190.mobileservices.models.BannerDataDto

/**
 * alpha is copied as-is, while a null hex becomes "".
 */
fun BannerDataDto.ColorDto?.toColor() = if (this != null) {
    BannerData.Color(
        hex = hex ?: "",
        alpha = alpha
    )
} else {
    BannerData.Color()
}

/**
 * Null colours become "" here, not the "#FFFFFF" and "#000000" defaults that a null ActionDto gets
 * from Action().
 */
fun BannerDataDto.ActionDto?.toAction() = if (this != null) {
    BannerData.Action(
        label = label ?: "", backgroundColor = backgroundColor ?: "", textColor = textColor ?: "", borderColor = borderColor ?: "", destination = destination ?: ""
    )
} else {
    BannerData.Action()
}

fun BannerDataDto.BackgroundGradientDto?.toBackgroundGradient() = if (this != null) {
    val newDirection = direction ?: ""
    val newColors = colors?.map { it.toColor() } ?: listOf()
    BannerData.BackgroundGradient(
        direction = newDirection, colors = newColors
    )
} else {
    BannerData.BackgroundGradient()
}

/**
 * displayTime and targetAnalyticsResponse are copied unchanged. The gradient goes through
 * toBackgroundGradient, which covers its own null case.
 */
fun BannerDataDto?.toBannerData() = if (this != null) {
    val newName = name ?: ""
    val newTaggingId = taggingId ?: ""
    val newBackgroundColor = backgroundColor ?: ""
    val newTitle = title ?: ""
    val newTitleColor = titleColor ?: ""
    val newSubtitle = subtitle ?: ""
    val newSubtitleColor = subtitleColor ?: ""
    val newBackgroundImage = backgroundImage ?: ""
    val newLottieUrl = lottieUrl ?: ""
    val newActions = actions?.map { it.toAction() } ?: listOf()
    BannerData(
        name = newName,
        taggingId = newTaggingId,
        backgroundColor = newBackgroundColor,
        displayTime = displayTime,
        title = newTitle,
        titleColor = newTitleColor,
        subtitle = newSubtitle,
        subtitleColor = newSubtitleColor,
        backgroundImage = newBackgroundImage,
        lottieUrl = newLottieUrl,
        actions = newActions,
        backgroundGradient = backgroundGradient.toBackgroundGradient(),
        targetAnalyticsResponse = targetAnalyticsResponse
    )
} else {
    BannerData()
}
