package roboguice.fragment;

/**
 * Stands in for RoboDialogFragment of RoboGuice's fragment base class.
 */
public class RoboDialogFragment {
}
