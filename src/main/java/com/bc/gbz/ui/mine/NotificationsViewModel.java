package com.bc.gbz.ui.mine;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel type of MineFragment's notificationsViewModel field. The fragment only declares the
 * field and keeps no state in it, so the class adds nothing to ViewModel.
 */
public class NotificationsViewModel extends ViewModel {
}
