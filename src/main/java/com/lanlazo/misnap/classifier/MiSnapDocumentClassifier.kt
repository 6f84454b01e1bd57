package com.lanlazo.misnap.classifier

import android.content.Context
import com.lanlazo.misnap.classifier.TextRecognizer.RecognitionResult
import com.lanlazo.misnap.classifier.util.ClassificationUtil
import com.lanlazo.misnap.core.DocumentClassification
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MiSnapFeature
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Document.Advanced.DocType
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Document.ExtractionRequirement
import com.lanlazo.misnap.core.MibiData
import com.lanlazo.misnap.detector.MiSnapDocumentDetector
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer
import java.lang.ref.WeakReference

/**
 * The [MiSnapDocumentClassifier] determines the type of document.
 *
 * It takes a [Frame] and an image orientation and returns a [Result].
 *
 * Classification attempts to use the MRZ whenever possible (detected by the [MiSnapDocumentDetector]),
 * and uses a text recognizer as a fallback otherwise.
 */
class MiSnapDocumentClassifier {
    /**
     * Every skip, success and failure event from classify is logged to this session.
     */
    private val session = MibiData.currentSession()
    private val analyzer: MiSnapDocumentAnalyzer
    private val mrz1LineAnalyzer: MiSnapDocumentAnalyzer
    private val mrz2LineAnalyzer: MiSnapDocumentAnalyzer
    private val mrz3LineAnalyzer: MiSnapDocumentAnalyzer
    private val detector: MiSnapDocumentDetector

    private val textRecognizer: TextRecognizer

    private val contextRef: WeakReference<Context>

    private var licensed = false
    private val licenseError: String?
    private fun convertRecognizerFailure(result: RecognitionResult.Failure): Result.Failure {
        return when (result) {
            RecognitionResult.Failure.BadImageFormat ->
                Result.Failure.ImageFormat

            is RecognitionResult.Failure.LicenseFailure ->
                Result.Failure.License(result.reason)

            // Rejected input, model errors and execution errors all collapse into Execution, so
            // callers cannot tell them apart.
            RecognitionResult.Failure.InputRejected,
            RecognitionResult.Failure.ModelFailure,
            RecognitionResult.Failure.ExecutionFailed ->
                Result.Failure.Execution

            RecognitionResult.Failure.NativeLibraryMissing,
            RecognitionResult.Failure.NativeLibraryError ->
                Result.Failure.LibraryLoad
        }
    }

    private fun convertDetectorFailure(result: MiSnapDocumentDetector.Result.Failure): Result.Failure {
        return when (result) {
            is MiSnapDocumentDetector.Result.Failure.ImageFormat ->
                Result.Failure.ImageFormat

            is MiSnapDocumentDetector.Result.Failure.License ->
                Result.Failure.License(result.reason)

            is MiSnapDocumentDetector.Result.Failure.InputError ->
                Result.Failure.Execution

            is MiSnapDocumentDetector.Result.Failure.LibraryLoad ->
                Result.Failure.LibraryLoad
        }
    }

    private fun convertAnalyzerFailure(result: MiSnapDocumentAnalyzer.Result.Failure): Result.Failure {
        return when (result) {
            is MiSnapDocumentAnalyzer.Result.Failure.ImageFormat ->
                Result.Failure.ImageFormat

            is MiSnapDocumentAnalyzer.Result.Failure.License ->
                Result.Failure.License(result.reason)

            is MiSnapDocumentAnalyzer.Result.Failure.LibraryLoad ->
                Result.Failure.LibraryLoad
        }
    }

    /**
     * License failures log nothing here. Only the constructor-time license error in classify logs
     * its own event.
     */
    private fun reportFailure(error: Result.Failure) {
        when (error) {
            is Result.Failure.ImageFormat ->
                session.addEvent("EDCII")
            Result.Failure.Execution ->
                session.addEvent("EDCEX")
            Result.Failure.LibraryLoad ->
                session.addEvent("EDCLL")
            else -> {}
        }
    }

    /**
     * Creates a [MiSnapDocumentClassifier].
     *
     * @param activityContext an Android [Context], used to create resources used for recognition.
     * @param settings all the required settings for classification.
     * @param license the license string for the classifier to use.
     */
    constructor(
        activityContext: Context,
        settings: MiSnapSettings.Analysis,
        license: String,
    ) : this(
        activityContext,
        license,
        MiSnapDocumentAnalyzer(
            activityContext,
            settings.document.clone().apply {
                // The generic document type serves this analyzer, whose fourCorners feed the MRZ
                // detector.
                advanced.docType = DocType.GENERIC
            },
            license,
        ),
        MiSnapDocumentDetector(
            license,
            MiSnapDocumentDetector.DetectorType.MRZ_DETECTOR,
        ),
        MiSnapDocumentAnalyzer(
            activityContext,
            settings.document.clone().apply {
                // This analyzer runs only when the detector reports MRZ_1LINE and MRZ_1_LINE is
                // enabled.
                advanced.docType = DocType.ONE_LINE_MRZ
                extractionRequirement = ExtractionRequirement.OPTIONAL
            },
            license,
        ),
        MiSnapDocumentAnalyzer(
            activityContext,
            settings.document.clone().apply {
                // The PASSPORT settings back the 2-line routine, which runs without the detector's
                // result.
                advanced.docType = DocType.PASSPORT
                extractionRequirement = ExtractionRequirement.OPTIONAL
            },
            license,
        ),
        MiSnapDocumentAnalyzer(
            activityContext,
            settings.document.clone().apply {
                // This analyzer runs only when the detector reports MRZ_3LINE and MRZ_3_LINE is
                // enabled.
                advanced.docType = DocType.TD1
                extractionRequirement = ExtractionRequirement.OPTIONAL
            },
            license,
        ),
        TextRecognizer(license),
    )

    internal constructor(
        activityContext: Context,
        license: String,
        misnapDocumentAnalyzer: MiSnapDocumentAnalyzer,
        misnapMrzDetector: MiSnapDocumentDetector,
        mrz1LineDocumentAnalyzer: MiSnapDocumentAnalyzer,
        mrz2LineDocumentAnalyzer: MiSnapDocumentAnalyzer,
        mrz3LineDocumentAnalyzer: MiSnapDocumentAnalyzer,
        textRecognizer: TextRecognizer,
    ) {
        // A weak reference keeps the classifier from holding the Context alive; text
        // classification needs it later.
        contextRef = WeakReference(activityContext)

        this.analyzer = misnapDocumentAnalyzer

        this.detector = misnapMrzDetector

        this.mrz1LineAnalyzer = mrz1LineDocumentAnalyzer

        this.mrz2LineAnalyzer = mrz2LineDocumentAnalyzer

        this.mrz3LineAnalyzer = mrz3LineDocumentAnalyzer

        this.textRecognizer = textRecognizer

        var errMsg: String? = null

        // A LicenseException is caught and its message kept, so classify reports the error on each
        // call instead of the constructor throwing.
        errMsg = try {
            LicenseUtil.checkFeature(license, MiSnapFeature.DOCUMENT_CLASSIFICATION.id)
            licensed = LicenseUtil.isLicensed(license)
            null
        } catch (e: LicenseException) {
            e.message
        }

        licenseError = errMsg
    }

    /**
     * [Result] is returned from [classify] to provide information about the success
     * or failure of the classifier against the [Frame].
     *
     * On success, the [Result] will contain the [DocumentClassification]
     */
    sealed class Result {
        /**
         * [Failure]s are errors that stop classification.
         */
        sealed class Failure : Result() {
            /**
             * [ImageFormat] means that the [Frame] passed to [classify] was in the wrong format.
             */
            object ImageFormat : Failure()

            /**
             * [LibraryLoad] means that necessary native libraries could not be loaded.
             */
            object LibraryLoad : Failure()

            /**
             * [Execution] means that something failed during Classification,
             * processing, or analyzing.
             */
            object Execution : Failure()

            /**
             * [License] provides a more specific license error.
             */
            data class License(val reason: String) : Failure()
        }

        /**
         * Result of a call to [classify] provides the
         * [DocumentClassification] result from the given [Frame] and image orientation,
         * using the provided settings (see [MiSnapDocumentClassifier]).
         *
         * This result provides [DocumentClassification] results
         * based on the analysis of the given [Frame].
         */
        data class Processed(
            /**
             * A [DocumentClassification] contains the detected document type.
             */
            val documentClassification: DocumentClassification,
        ) : Result()
    }

    /**
     * Classifies the document (detection, MRZ analysis, and text recognition).
     *
     * Returns early if either an unrecoverable error occurs or if a document type is classified.
     *
     * Processing of individual steps:
     * MRZ Detection followed by 1 line or 3 line Analysis
     * 2 line Analysis, unless an MRZ was detected
     * Text Recognition
     *
     * On failure, returns [Result.Failure]
     * On success, returns [Result.Processed]
     */
    fun classify(
        frame: Frame,
        imageOrientation: Int,
        classificationRoutines: List<ClassificationRoutine>,
    ): Result {
        // The license was checked once in the constructor. While it is invalid, every call returns
        // this failure and no routine runs.
        if (licenseError != null) {
            session.addEvent("EDCLF")
            return Result.Failure.License(licenseError)
        }

        var detectionSuccess = false

        // Detection runs if either the 1-line or the 3-line routine is enabled. With only
        // [MRZ_2_LINE], detection is skipped, detectionSuccess stays false, and the 2-line
        // analysis runs.
        if (listOf(ClassificationRoutine.MRZ_1_LINE, ClassificationRoutine.MRZ_3_LINE).any {
                ClassificationRoutine.isEnabled(it, classificationRoutines)
            }
        ) {
            // The generic analyzer runs first because its fourCorners bound the MRZ detector. A
            // failure from the analyzer or the detector ends classify, and text recognition is not
            // tried.
            when (val analysisResult = analyzer.analyze(frame)) {
                is MiSnapDocumentAnalyzer.Result.Processed -> {
                    when (val detectionResult = detector.detect(frame, analysisResult.fourCorners, imageOrientation)) {
                        is MiSnapDocumentDetector.Result.Processed -> {
                            // Any detection sets this, even when its routine is disabled or no
                            // type comes of it; a true value later skips the 2-line analysis.
                            detectionSuccess = detectionResult.detections.isNotEmpty()

                            // the detected MRZ decides which MRZ analyzer runs
                            val analysis = when (detectionResult.detections.firstOrNull()) {
                                // Only the first detection is considered; any further detections
                                // are ignored.
                                MiSnapDocumentDetector.Detections.MRZ_3LINE -> if (!ClassificationRoutine.isEnabled(
                                        ClassificationRoutine.MRZ_3_LINE,
                                        classificationRoutines,
                                    )
                                ) {
                                    // An MRZ was found but its routine is off. The skip is logged
                                    // and null falls through without a failure. detectionSuccess
                                    // stays true, so the 2-line step is skipped as well.
                                    session.addEvent("DCSDA")
                                    null
                                } else {
                                    mrz3LineAnalyzer.analyze(frame)
                                }

                                MiSnapDocumentDetector.Detections.MRZ_1LINE -> if (!ClassificationRoutine.isEnabled(
                                        ClassificationRoutine.MRZ_1_LINE,
                                        classificationRoutines,
                                    )
                                ) {
                                    session.addEvent("DCSDA")
                                    null
                                } else {
                                    mrz1LineAnalyzer.analyze(frame)
                                }

                                else -> null
                            }

                            // A null analysis (routine off, no detection, or another detection
                            // kind) neither classifies nor fails, so the later routines still run.
                            if (analysis is MiSnapDocumentAnalyzer.Result.Processed) {
                                // only classify from the MRZ when the image quality is high enough
                                if (analysis.documentIqasResult.sharpness > 600) {
                                    // The type is null when there is no extraction, no MRZ, or
                                    // classifyMrz gives no match. A sharpness of exactly 600 is
                                    // also rejected. In each case the later routines still run.
                                    val type = analysis.extraction?.mrz?.let { ClassificationUtil.classifyMrz(it) }
                                    if (type != null) {
                                        session.addEvent("DCDAS", type.name)
                                        return Result.Processed(DocumentClassification(type))
                                    }
                                }
                            } else if (analysis is MiSnapDocumentAnalyzer.Result.Failure) {
                                val failure = convertAnalyzerFailure(analysis)
                                reportFailure(failure)
                                return failure
                            }
                        }

                        is MiSnapDocumentDetector.Result.Failure -> {
                            val failure = convertDetectorFailure(detectionResult)
                            reportFailure(failure)
                            return failure
                        }
                    }
                }

                is MiSnapDocumentAnalyzer.Result.Failure -> {
                    val failure = convertAnalyzerFailure(analysisResult)
                    reportFailure(failure)
                    return failure
                }
            }
        } else {
            session.addEvent("DCSDA")
        }

        // The 2-line analysis is skipped when its routine is off or when the detector already
        // found any MRZ. It does not use the detector's output.
        if (!ClassificationRoutine.isEnabled(ClassificationRoutine.MRZ_2_LINE, classificationRoutines) ||
            detectionSuccess
        ) {
            session.addEvent("DCSTA")
        } else {
            val analyzerResult = mrz2LineAnalyzer.analyze(frame)
            if (analyzerResult is MiSnapDocumentAnalyzer.Result.Processed) {
                // This uses the same threshold as the detector path: sharpness must be strictly
                // above 600 before the MRZ is classified.
                if (analyzerResult.documentIqasResult.sharpness > 600) {
                    val type = analyzerResult.extraction?.mrz?.let { ClassificationUtil.classifyMrz(it) }
                    if (type != null) {
                        session.addEvent("DCTAS", type.name)
                        return Result.Processed(DocumentClassification(type))
                    }
                }
            } else if (analyzerResult is MiSnapDocumentAnalyzer.Result.Failure) {
                val failure = convertAnalyzerFailure(analyzerResult)
                reportFailure(failure)
                return failure
            }
        }

        if (ClassificationRoutine.isEnabled(
                ClassificationRoutine.TEXT_RECOGNITION,
                classificationRoutines,
            )
        ) {
            // Text recognition is the last routine. A recognizer failure ends classify, but a
            // success with unmatched text falls through to UNKNOWN.
            when (val analyzerResult = textRecognizer.recognize(frame)) {
                is RecognitionResult.Success -> {
                    // If the Context has been collected, type is null and the result is UNKNOWN
                    // rather than a failure.
                    val type = contextRef.get()?.let {
                        ClassificationUtil.classifyText(
                            it,
                            analyzerResult.text,
                        )
                    }
                    if (type != null) {
                        session.addEvent("DCTRS", type.name)
                        return Result.Processed(DocumentClassification(type))
                    }
                }
                is RecognitionResult.Failure -> {
                    val failure = convertRecognizerFailure(analyzerResult)
                    reportFailure(failure)
                    return failure
                }
            }
        } else {
            session.addEvent("DCSTR")
        }

        // No routine produced a type. This is still a Processed result, so callers must check for
        // UNKNOWN instead of a Failure.
        return Result.Processed(DocumentClassification(DocumentClassification.Type.UNKNOWN))
    }

    /**
     * Releases resources held by this [MiSnapDocumentClassifier]
     */
    fun release() {
        analyzer.release()
        mrz1LineAnalyzer.release()
        mrz2LineAnalyzer.release()
        mrz3LineAnalyzer.release()
        textRecognizer.release()
    }

    /**
     * Each of the routines that can be enabled in a [MiSnapDocumentClassifier].
     * "ALL" indicates that all other routines should also be enabled.
     */
    enum class ClassificationRoutine {
        /**
         * The 1-line MRZ routine.
         *
         * @see MiSnapDocumentAnalyzer to see which settings control this routine
         * @see MiSnapSettings.Analysis.Document.Advanced.DocType.ONE_LINE_MRZ for the MRZ type
         */
        MRZ_1_LINE,

        /**
         * The 2-line MRZ routine.
         *
         * @see MiSnapDocumentAnalyzer to see which settings control this routine
         * @see MiSnapSettings.Analysis.Document.Advanced.DocType.PASSPORT for the MRZ type
         */
        MRZ_2_LINE,

        /**
         * The 3-line MRZ routine.
         *
         * @see MiSnapDocumentAnalyzer to see which settings control this routine
         * @see MiSnapSettings.Analysis.Document.Advanced.DocType.TD1 for the MRZ type
         */
        MRZ_3_LINE,

        /**
         * The text recognition routine.
         */
        TEXT_RECOGNITION,

        /**
         * Indicates that all routines should be enabled.
         */
        ALL,
        ;

        companion object {
            /**
             * Helper method for checking if a given [ClassificationRoutine] is enabled.
             *
             * @param targetRoutine this is the [ClassificationRoutine] we are attempting to determine the state of.
             * @param configuredRoutines the [ClassificationRoutine]s that are enabled.
             */
            fun isEnabled(
                targetRoutine: ClassificationRoutine,
                configuredRoutines: List<ClassificationRoutine>,
            ): Boolean {
                // An empty list disables every routine, so classify only logs the skipped steps
                // and returns UNKNOWN.
                if (configuredRoutines.isEmpty()) {
                    return false
                }
                // ALL anywhere in the list enables every routine whatever else is listed. For
                // example, [MRZ_2_LINE, ALL] also enables TEXT_RECOGNITION.
                if (configuredRoutines.contains(ALL)) {
                    return true
                }
                return configuredRoutines.contains(targetRoutine)
            }
        }
    }

    private companion object
}
