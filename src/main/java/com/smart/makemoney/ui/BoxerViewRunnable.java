/*
 * Runnable that, each time it runs, asks the stored binder for its current BoxerView and calls
 * showPrize on that view.
 */
package com.smart.makemoney.ui;

public class BoxerViewRunnable implements Runnable {
    public final BoxerView.BoxerViewBinder viewDelegate;

    public BoxerViewRunnable(BoxerView.BoxerViewBinder boxerViewBinder) {
        this.viewDelegate = boxerViewBinder;
    }

    @Override
    public void run() {
        BoxerView view = this.viewDelegate.getBoxerView();
        view.showPrize();
    }
}
