/*
 * Abstract fragment base that adds HeaderScrollHelper.ScrollableContainer, leaving that
 * interface's methods to its subclasses.
 */
package com.zaltavia.one.store.activity;

import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.weight.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

}
