/*
 * Renders single design-system composables in a bare ComponentActivity under Robolectric and
 * drives them through Compose semantics instead of views. show sets the content and settles the
 * main looper, root walks the view tree down to the Compose host, nodes and texts read its merged
 * semantics tree, and tap fires a node's click action and settles again. Each test then asserts on
 * the texts on screen or on the state and callbacks it passed in, so no Compose test rule is
 * needed.
 */
package it.vodafone.my190.designsystem

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import it.vodafone.my190.R
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.consentsoppositions.ui.common.views.ConsentsPage
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitch
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitchWithTitle
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.userInfo.domain.FAQSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import it.vodafone.my190.HostRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** The design system's composables as a screen shows them: what they display and what a tap does. */
@RunWith(HostRunner::class)
@Config(application = android.app.Application::class)
class DesignSystemTest {

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        // The activity is settled before it is returned, so the first composition has run and its
        // semantics exist when the test reads them.
        idle()
        return activity
    }

    /**
     * The main looper is idled five times in a row, so that work queued while one pass runs is
     * also drained before the screen is read.
     */
    private fun idle() = repeat(5) { Shadows.shadowOf(Looper.getMainLooper()).idle() }

    /**
     * This is a depth-first search for the first view that is a ViewRootForTest, the host that
     * setContent adds. It gives null when no composition is attached, and nodes then fails on !!.
     */
    private fun root(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Passing true reads the merged tree, so a clickable node carries the texts of the children
     * merged into it.
     */
    private fun nodes(a: ComponentActivity): List<SemanticsNode> =
        root(a.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)

    /**
     * Nodes without a Text property add nothing, and a node with several text pieces adds each of
     * them.
     */
    private fun texts(a: ComponentActivity): List<String> =
        nodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(a: ComponentActivity, text: String) {
        // The first node whose texts include the exact string gets the click. first throws when no
        // node shows that text, and the config lookup throws when the node has no OnClick.
        val node = nodes(a).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The FAQ list (the user info page's) opens an answer when its question is tapped, one at a time; the next tap closes it. */
    @Test fun faqCardOpensOnTap() {
        val a = show { FAQSection() }
        // The texts come from the app's resources, so the test follows their current wording.
        val (q1, a1) = a.getString(R.string.user_info_faq_question_1) to a.getString(R.string.user_info_faq_answer_1_pg_1)
        val (q2, a2) = a.getString(R.string.user_info_faq_question_2) to a.getString(R.string.user_info_faq_answer_2)
        assertFalse(texts(a).contains(a1))
        tap(a, q1)
        assertTrue(texts(a).toString(), texts(a).contains(a1))
        tap(a, q2)
        assertTrue(texts(a).contains(a2))
        // a1 is gone after q2 is tapped, which shows that opening one answer closes the other.
        assertFalse(texts(a).contains(a1))
        tap(a, q2)
        assertFalse(texts(a).contains(a2))
    }

    /** The switch reports the opposite of its state on a tap, its label follows; disabled it reports nothing. */
    @Test fun switchReportsTheToggle() {
        val state = mutableStateOf(false)
        val reported = mutableListOf<Boolean>()
        val a = show {
            // The titled switch starts off and shows its right label; tapping that label flips the
            // shared state, and the left label appears.
            MVACustomSwitchWithTitle(textLeft = "Attivo", textRight = "Disattivo", switchState = state, onCheckChange = { reported += it })
            // This switch is disabled, so it is marked Disabled in semantics and its callback
            // never fires; reported therefore holds only the titled switch's single true.
            MVACustomSwitch(checked = false, text = "Bloccato", enabled = false, onCheckedChange = { reported += it })
        }
        tap(a, "Disattivo")
        assertTrue(state.value)
        assertTrue(texts(a).contains("Attivo"))
        val locked = nodes(a).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Bloccato" } }
        assertTrue(locked.config.contains(SemanticsProperties.Disabled))
        assertEquals(listOf(true), reported)
    }

    /** The consents page keeps the cards of the number picked in its tabs when its data comes again (as after a switch). */
    @Test fun consentsPageKeepsPickedNumber() {
        // Both lines use card id C1, so their cards can be told apart only by title and by the
        // number they are under.
        fun line(number: String, title: String) = AgreementsUiState.Agreement(number,
            listOf(ExpandableCardData(cardTitle = title, cardContentText = TitleDescription("", ""), id = "C1")))
        // Holding the data in mutableStateOf lets the test publish new AgreementsData later, which
        // recomposes the page.
        val data = mutableStateOf(AgreementsUiState.AgreementsData("Consensi", TitleDescription("", ""),
            listOf("3471000001", "3471000002"), listOf(line("3471000001", "Primo"), line("3471000002", "Secondo"))))
        val a = show { ConsentsPage(data.value) }
        // The number tabs are found by their visible text.
        tap(a, "3471000002")
        assertTrue(texts(a).contains("Secondo"))
        // The data comes again, as the view model publishes it after each switch (AgreementsViewModel.setAgreement).
        data.value = data.value.copy(pageTitle = "Consensi privacy")
        idle()
        // Secondo still shows and Primo does not, so the picked tab outlives new data and the page
        // does not fall back to the first number.
        assertTrue(texts(a).toString(), texts(a).contains("Secondo"))
        assertFalse(texts(a).contains("Primo"))
    }
}
