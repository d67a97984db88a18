/*
 * One uptime tick for ConnectionTimerView: it formats the uptime into the view, then reposts
 * itself after 2 seconds until the view removes it.
 */
package com.solrenex.ipvanisi.dashboard;

class TimerTickRunnable implements Runnable {
    final ConnectionTimerView timerView;

    TimerTickRunnable(ConnectionTimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public void run() {
        timerView.setText(timerView.timerFormatter.formatUptime(timerView.getContext()));
        timerView.handler.postDelayed(this, 2_000);
    }
}
