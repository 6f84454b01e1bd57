/*
 * Runs a list of workflow steps in order, each on a DocumentAnalysisFragment, and collects one
 * Result per finished step. The steps arrive as JSON in the intent. The step index is kept in
 * saved state, and the results are kept through a configuration change. A shared view model hands
 * each step's settings to the fragment and sends the outcome back to onStepFinished, which either
 * starts the next step or finishes. When done, the results are put in the static Result object and
 * the activity finishes with RESULT_OK.
 */
package com.lanlazo.misnap.workflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.MiSnapWorkflowViewModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Runs the steps of a capture workflow one after the other, each on its capture screen, and finishes with
 * RESULT_OK and one Result per step run (Result.results). A failed step stops the workflow unless
 * continueOnFailure.
 */
class MiSnapWorkflowActivity : FragmentActivity() {

    /** The outcome of the last workflow, kept until the caller clears it. */
    object Result {
        /**
         * Static and outlives the activity, so callers read it after the activity returns; only
         * this module can set it.
         */
        @JvmStatic
        var results: List<MiSnapWorkflowStep.Result> = emptyList()
            internal set

        @JvmStatic
        fun clearResults() {
            results = emptyList()
        }
    }

    companion object {
        private const val EXTRA_STEPS = "com.lanlazo.misnap.workflow.STEPS"
        private const val EXTRA_CONTINUE = "com.lanlazo.misnap.workflow.CONTINUE_ON_FAILURE"
        private const val STATE_INDEX = "stepIndex"
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * The list always starts with firstStep, so an intent built here has at least one step.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            firstStep: MiSnapWorkflowStep,
            otherSteps: Array<MiSnapWorkflowStep>,
            continueOnFailure: Boolean,
        ): Intent = Intent(context, MiSnapWorkflowActivity::class.java)
            .putExtra(EXTRA_STEPS, json.encodeToString(ListSerializer(MiSnapWorkflowStep.serializer()), listOf(firstStep) + otherSteps))
            .putExtra(EXTRA_CONTINUE, continueOnFailure)
    }

    private lateinit var steps: List<MiSnapWorkflowStep>
    private val results = mutableListOf<MiSnapWorkflowStep.Result>()
    private var index = 0
    private val containerId = View.generateViewId()

    /**
     * Created on first use and kept across configuration changes by ViewModelProvider.
     */
    private val viewModel: MiSnapWorkflowViewModel by lazy {
        ViewModelProvider(this).get(MiSnapWorkflowViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        // A missing extra gives an empty list, and onCreate then finishes at once with no results.
        steps = intent.getStringExtra(EXTRA_STEPS)
            ?.let { json.decodeFromString(ListSerializer(MiSnapWorkflowStep.serializer()), it) }
            ?: emptyList()
        // After recreation, the workflow resumes at the saved step instead of step 0.
        index = savedInstanceState?.getInt(STATE_INDEX) ?: 0
        // Brings back the results collected before a configuration change. This covers
        // configuration changes only; after the process is killed, the list starts empty.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val retained = lastCustomNonConfigurationInstance as? List<MiSnapWorkflowStep.Result>
        if (retained != null) results.addAll(retained)
        // Null outcomes are ignored, so only a delivered Result advances the workflow.
        viewModel.outcomeLiveData().observe(this) { outcome -> if (outcome != null) onStepFinished(outcome) }
        if (steps.isEmpty()) finishWorkflow() else startStep()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_INDEX, index)
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = results.toList()

    private fun startStep() {
        // Gives the step's settings to the view model before the fragment is created, then
        // replaces any current fragment. Every step uses DocumentAnalysisFragment, whatever its
        // use case.
        viewModel.startStep(steps[index].settings)
        supportFragmentManager.beginTransaction()
            .replace(containerId, DocumentAnalysisFragment())
            .commit()
    }

    private fun onStepFinished(outcome: MiSnapWorkflowStep.Result) {
        results.add(outcome)
        index++
        val stop = outcome is MiSnapWorkflowStep.Result.Error && !intent.getBooleanExtra(EXTRA_CONTINUE, false)
        if (stop || index >= steps.size) finishWorkflow() else startStep()
    }

    private fun finishWorkflow() {
        // Publishes a copy, so later changes to the list cannot reach callers.
        Result.results = results.toList()
        // RESULT_OK is set even when a step failed; callers tell success from failure by the
        // entries in Result.results.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
