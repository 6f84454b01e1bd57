/*
 * Turns a possibly null tutorial response into a data state. toDataState is the public entry: it
 * returns Invalid for a null response and otherwise wraps the result of the private toDataModel in
 * Valid. The JvmName annotation fixes the Java-facing class name of these top-level functions.
 */
@file:JvmName("GenericTutorialResponseModelKt")

package it.vodafone.my190.tutorial.data.datasources.models

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataModel
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataState

/**
 * Every read uses a safe call, so a null cards list maps to null, and a null card entry still
 * yields a Card whose fields are all null.
 */
private fun GenericTutorialResponseModel?.toDataModel(): GenericTutorialDataModel =
    GenericTutorialDataModel(
        cards = this?.cards?.map { data ->
            GenericTutorialDataModel.Card(
                header = GenericTutorialDataModel.Card.Header(
                    title = data?.header?.title,
                    image = ImageResource.Remote(data?.header?.image.orEmpty()),
                    subTitle = data?.header?.subTitle,
                    downloadCta = GenericTutorialDataModel.Card.Header.DownloadCta(
                        actionURL = data?.header?.downloadCta?.actionURL,
                        label = data?.header?.downloadCta?.label,
                        backgroundColor = data?.header?.downloadCta?.backgroundColor,
                        fontColor = data?.header?.downloadCta?.fontColor
                    ),
                    description = data?.header?.description,
                )
            )
        },
        button = GenericTutorialDataModel.Button(
            actionURL = this?.button?.actionURL,
            label = this?.button?.label,
            backgroundColor = this?.button?.backgroundColor,
            fontColor = this?.button?.fontColor
        ))

fun GenericTutorialResponseModel?.toDataState(): GenericTutorialDataState {
    // Any non-null response is Valid, even one whose fields are all null.
    return if (this != null) {
        GenericTutorialDataState.Valid(this.toDataModel())
    } else {
        GenericTutorialDataState.Invalid()
    }
}
