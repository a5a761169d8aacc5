/*
 * Calls the app's composable bodies directly with a recording composer and checks the entries each
 * call appends to c.drawn: kind, value, modifier, style and click. c.drawn keeps growing across
 * calls until a test clears it, so each assertion reads everything drawn since the last clear.
 * Programs are built on today's date in the system zone, so their times format back to the same
 * local hours and minutes. The last two tests check tab-title resolution and ContextValueProvider,
 * which return values instead of drawing.
 */
package app

import A.d_2
import S.u_2
import U6.U0_2
import U6.e0_2
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.VectorPath
import app.epg.ui.*
import app.player.dialog.ContextValueProvider
import app.sources.ui.HistoryActionContent
import app.sources.ui.ListItemContent
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.EmptyStateItem
import app.tvguide.ui.ScheduleTab
import app.tvguide.ui.TabTitleResolver
import common.GroupIcons
import dialogs.InfoDialogState
import groups.ChannelGroup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q6.A_2
import s3.O0_2
import s3.P0_2
import viewmodel.GroupsViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ComposeBodiesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One composer per test; its slot map outlives each body call, so values remembered by one
     * call are seen by the next.
     */
    private val c = u_2(context)
    /**
     * The default value of the typography local, cast so tests can compare its h and i styles by
     * identity.
     */
    private val typography = P0_2.a.d as O0_2
    /**
     * Only the values of "text" entries, in draw order; icons, progress, items and columns are
     * left out.
     */
    private fun texts() = c.drawn.filter { it.kind == "text" }.map { it.value }
    /**
     * Today at h:m in the system zone, so a local HH:mm formatter gives back the same time, e.g.
     * at(20, 0) prints 20:00.
     */
    private fun at(h: Int, m: Int) = LocalDate.now().atTime(LocalTime.of(h, m)).atZone(ZoneId.systemDefault()).toInstant()
    /**
     * A program from `from`:00 to `to`:30, e.g. item(null, 20, 21) spans 20:00 to 21:30.
     */
    private fun item(title: String?, from: Int, to: Int) = EpgProgramItem(EpgProgram(title, at(from, 0), at(to, 30)))

    @Test fun epgText() {
        EpgTextContent(y.l_2, item("News", 8, 9), 0)(c, 0)
        // A title that is only a space counts as missing and falls back to the no-EPG text.
        EpgTextContent(y.l_2, item(" ", 8, 9), 0)(c, 0)
        assertEquals(listOf("News", "No EPG found"), texts())
        // The title is drawn with the bare Modifier, not a padded chain.
        assertSame(Modifier, c.drawn[0].modifier)
        c.drawn.clear()
        // Mode 1 draws the time range instead of the title, so a null title is fine.
        val first = item(null, 20, 21)
        EpgTextContent(y.l_2, first, 1)(c, 0)
        EpgTextContent(y.l_2, first, 1)(c, 0)
        EpgTextContent(y.l_2, item(null, 8, 9), 1)(c, 0)
        assertEquals(listOf("20:00 - 21:30", "20:00 - 21:30", "08:00 - 09:30"), texts())
        // The same item twice gives the same String instance, so the range is kept in the
        // composer's slots, not rebuilt.
        assertSame(c.drawn[0].value, c.drawn[1].value)
        c.drawn.clear()
        // A() now returns true, so a body whose arguments did not change skips and draws nothing.
        c.skipping = true
        EpgTextContent(y.l_2, first, 1)(c, 2)
        assertTrue(c.drawn.isEmpty())
    }

    @Test fun emptyState() {
        EmptyStateItem.emptyItem(d_2, c, 0)
        EmptyStateItem.loadingItem(d_2, c, 0)
        EmptyStateItem.otherSourcesItem(d_2, c, 0)
        // The loading item draws a progress indicator, not text, between the two texts.
        assertEquals(listOf("text", "progress", "text"), c.drawn.map { it.kind })
        assertEquals(listOf("No EPG found", "0 other sources"), texts())
        assertSame(typography.i, c.drawn[0].style)
    }

    @Test fun historyActions() {
        HistoryActionContent.watchItem(c, 0)
        HistoryActionContent.removeItem(c, 0)
        assertEquals(listOf("Watch", "Remove from history"), texts())
    }

    @Test fun listItems() {
        // Clears the cached icon so the first arrowIconItem call has to build it.
        H6.s_2.e = null
        ListItemContent.arrowIconItem(Any(), c, 0)
        val icon = H6.s_2.e!!
        // The built icon has two paths, filled at alpha 0.3 and 1.
        assertEquals(listOf(0.3f, 1f), icon.root.map { (it as VectorPath).fillAlpha })
        // This second call reuses the cached instance, so both arrow entries hold the same object.
        ListItemContent.arrowIconItem(Any(), c, 0)
        ListItemContent.iconItem(z.v_2, c, 0)
        ListItemContent.secondIconItem(z.v_2, c, 0)
        assertEquals(listOf(icon, icon, U0_2.E0(), A_2.U()), c.drawn.map { it.value })
        c.drawn.clear()
        ListItemContent.headerItem(Any(), c, 0)
        val header = c.drawn.single()
        // The header is drawn with 12dp of top padding, 0.7 alpha and typography style h.
        assertEquals(u_2.Drawn("text", "OTHER SOURCES", Modifier.padding(top = 12.dp).alpha(0.7f), typography.h), header)
        assertSame(typography.h, header.style)
    }

    @Test fun groupItems() {
        val news = ChannelGroup("News", 0)
        val sport = ChannelGroup("Sport", 1)
        val model = GroupsViewModel(listOf(news, sport))
        val menu = mutableStateOf(true)
        GroupItemContent(news, model, menu, 0)(Any(), c, 0)
        val entry = c.drawn.single()
        assertEquals(listOf("Remove from group", GroupIcons.iconFor(0), e0_2.u()), entry.value)
        // Clicking the entry removes the group from the model and closes the menu.
        entry.click!!()
        assertEquals(listOf(sport), model.groups.value)
        assertEquals(false, menu.value)
        c.drawn.clear()
        GroupItemContent(listOf(news, sport), DialogHelper(context), menu, 1)(Any(), c, 0)
        // Mode 1 opens a column with 16dp padding and spacing, then draws an item, icon and text
        // for each group.
        assertEquals(u_2.Drawn("column", PaddingValues(16.dp), Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp)), c.drawn[0])
        // Item entries carry null, so every third value is null.
        assertEquals(listOf(null, GroupIcons.iconFor(0), "News", null, GroupIcons.iconFor(1), "Sport"), c.drawn.drop(1).map { it.value })
        // Entries 4 to 6 are the second group's item, icon and text.
        assertEquals(listOf("item", "icon", "text"), c.drawn.subList(4, 7).map { it.kind })
    }

    @Test fun tabTitles() {
        assertEquals(listOf("Information", "Other sources", "EPG"), EpgTab.entries.map { TabLabelResolver.instance(context, it) })
        assertEquals(listOf("Replay", "To come", "Other sources"), ScheduleTab.entries.map { TabTitleResolver.instance(context, it) })
    }

    @Test fun contextValues() {
        val info = context.getString(com.personal.nextv327.R.string.information)
        // Modes 2 and 3 give an info dialog state with the premium icon and a message naming what
        // needs the upgrade.
        assertEquals(InfoDialogState(info, "Live TV needs NexTv+.", A_2.V(), true), ContextValueProvider(context, 2)())
        assertEquals(InfoDialogState(info, "Movies and series need NexTv+.", A_2.V(), true), ContextValueProvider(context, 3)())
        // Modes 0 and 1 both give the app's files folder.
        assertEquals(listOf(context.filesDir, context.filesDir), (0..1).map { ContextValueProvider(context, it)() })
    }
}
