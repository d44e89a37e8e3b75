/*
 * Sample UI state for previews: a singleton that exposes two lists of expandable-card states and
 * the card detail list they embed. Both list builders call sampleCardDetails once per card and
 * turn the card array into a SnapshotStateList through n1_2.g. The cards vary only in their ids
 * and a few numeric and boolean arguments; the strings and trailing arguments are repeated for
 * every card. Nothing here reads or writes any other state.
 */
package app.designsystem;

import W.n1_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.core.FilterType;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState;

import java.util.List;

import va.u_2;

public final class PreviewData {
    /**
     * The sole instance; the private constructor stops other code from creating more.
     */
    public static final PreviewData instance = new PreviewData();

    private PreviewData() {
    }

    /**
     * Builds eight cards with ids 1 to 8. The int after the details cycles 3, 0, 1, 0, and the
     * boolean after it is false exactly where that int is 1, which is ids 3 and 7.
     */
    public final SnapshotStateList<MiviNixExpandableCardUiState> miviNixPreviewState() {

        // Every card repeats the same two leading strings and the same trailing 192 and null, so
        // previews differ only in the id and the two varied arguments.
        return n1_2.g(new MiviNixExpandableCardUiState[]{
                new MiviNixExpandableCardUiState(1L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, true, false, false, 192, null),
                new MiviNixExpandableCardUiState(2L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, true, false, false, 192, null),
                new MiviNixExpandableCardUiState(3L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, false, false, false, 192, null),
                new MiviNixExpandableCardUiState(4L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, true, false, false, 192, null),
                new MiviNixExpandableCardUiState(5L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, true, false, false, 192, null),
                new MiviNixExpandableCardUiState(6L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, true, false, false, 192, null),
                new MiviNixExpandableCardUiState(7L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, false, false, false, 192, null),
                new MiviNixExpandableCardUiState(8L, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, true, false, false, 192, null)
        }
        );
    }

    /**
     * Builds sixteen cards with ids 1 to 16, each with 1 as the second argument. The two ints
     * after the details repeat the four-card cycle (3, 2), (3, 2), (1, 0), (0, 3), so id 5 matches
     * id 1 and id 16 matches id 4.
     */
    public final SnapshotStateList<MyShiftExpandableCardUiState> myShiftPreviewState() {
        return n1_2.g(new MyShiftExpandableCardUiState[]{new MyShiftExpandableCardUiState(
                        1L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(2L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(3L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, 0, false, 128, null),

                new MyShiftExpandableCardUiState(4L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, 3, false, 128, null),
                new MyShiftExpandableCardUiState(5L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(6L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(7L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, 0, false, 128, null),

                new MyShiftExpandableCardUiState(8L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, 3, false, 128, null),
                new MyShiftExpandableCardUiState(9L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(10L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(11L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, 0, false, 128, null),

                new MyShiftExpandableCardUiState(12L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, 3, false, 128, null),
                new MyShiftExpandableCardUiState(13L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),
                new MyShiftExpandableCardUiState(14L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 3, 2, false, 128, null),

                new MyShiftExpandableCardUiState(15L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 1, 0, false, 128, null),
                new MyShiftExpandableCardUiState(16L, 1, "3 pm - 11 pm", "Wednesday, July 21",
                        sampleCardDetails(), 0, 3, false, 128, null)
        }
        );
    }

    /**
     * Returns four details in the order LOCATION, TIME, DEPARTMENT, USER. The TIME entry holds a
     * start and an end time, and TIME is the one category that getCategorySeparator joins with " -
     * ".
     */
    public final List<CardDetailsUiState> sampleCardDetails() {
        return u_2.o(new CardDetailsUiState[]{
                new CardDetailsUiState(FilterType.LOCATION, "Victoria", "Yates st"), new CardDetailsUiState
                (FilterType.TIME, "3:00 pm", "11:00 pm"),
                new CardDetailsUiState(FilterType.DEPARTMENT, "Front of House", "Server"),
                new CardDetailsUiState(FilterType.USER, "Jordan Blake", "")

        });
    }
}
