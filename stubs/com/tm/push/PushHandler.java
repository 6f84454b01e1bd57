/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): runs the command of an SDK push: "report" uploads the queued reports now; any other
 * command is queued as a "push" report for the server.
 */
package com.tm.push;

import android.os.Bundle;

import com.tm.reporting.ReportMessage;

public class PushHandler {
    public void handle(Bundle bundle) {
        String command = bundle.getString(PushBundleValidator.KEY, "").trim();
        if ("report".equals(command)) {
            new Thread(ReportMessage::flush, "NetPerformPush").start();
        } else {
            ReportMessage message = new ReportMessage();
            message.type = "push";
            message.payload = command;
            message.submit();
        }
    }
}
