/*
 * Rx map function that pairs each string with a running position, turning a stream of labels into
 * ListSelectionPresenter items numbered 0, 1, 2 in the order seen.
 */
package com.solrenex.ipvanisi.presenter2;

import rx.functions.Func1;

class ItemIndexMapper implements Func1<String, ListSelectionPresenter.Item> {
    final ListSelectionPresenter owner;
    int counter;

    ItemIndexMapper(ListSelectionPresenter owner){
        this.owner = owner;
        this.counter = 0;
    }

    @Override
    public ListSelectionPresenter.Item call(String s) {
        // The count lives in the mapper, so each new mapper starts again at 0.
        int index = counter++;
        return new ListSelectionPresenter.Item(index, s);
    }
}
