package it.vodafone.my190;

/**
 * Attribute sets of the custom views. Each view reads its TypedArray by position, so the order of
 * every array is the order of the indices the view reads.
 */
public final class StyleResources {

    private StyleResources() {
    }

    public static final class SwitchStyleable {

        private SwitchStyleable() {
        }

        /** 0 bubble type. */
        public static final int[] HelpBubbleView = {R.attr.mvfBubbleType};

        /**
         * 0 animation duration, 1 gap, 2 stroke width, 3 radius, 4 end colour, 5 start colour,
         * 6 percentage, 7 remainder start colour, 8 remainder end colour, 9 end cap.
         */
        public static final int[] BarView = {R.attr.mvfBar00AnimationDuration, R.attr.mvfBar01Gap,
                R.attr.mvfBar02StrokeWidth, R.attr.mvfBar03Radius, R.attr.mvfBar04EndColor, R.attr.mvfBar05StartColor,
                R.attr.mvfBar06Percentage, R.attr.mvfBar07RemainderStartColor, R.attr.mvfBar08RemainderEndColor,
                R.attr.mvfBar09ShowEndCap};

        /** 0 step count. */
        public static final int[] StaggeredBarView = {R.attr.mvfStepCount};

        /**
         * 0 hint, 1 hint colour, 2 hint size, 3 toggle shown, 4 toggle-off icon, 5 toggle-off
         * label, 6 toggle-on icon, 7 toggle-on label, 8 input type, 9 text colour, 10 text size.
         */
        public static final int[] MyVodafoneTextInputLayout = {R.attr.mvfInput00Hint, R.attr.mvfInput01HintColor,
                R.attr.mvfInput02HintSize, R.attr.mvfInput03ShowToggle, R.attr.mvfInput04ToggleOffIcon, R.attr.mvfInput05ToggleOffLabel,
                R.attr.mvfInput06ToggleOnIcon, R.attr.mvfInput07ToggleOnLabel, R.attr.mvfInput08InputType, R.attr.mvfInput09TextColor,
                R.attr.mvfInput10TextSize};
    }
}
