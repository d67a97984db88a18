/*
 * Checks that PingOutputParser takes the ping time from the average of the rtt summary line and
 * the maximum from that same line, and that it rejects a per-reply line with PingParserException.
 */
package com.cyvano.vpn.ping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The summary line of the system ping gives the run's ping time. */
public class PingOutputParserTest {
    @Test
    public void theAverageOfTheSummaryLineIsThePingTime() throws Exception {
        PingStats stats = new PingOutputParser().parse("rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms");
        assertEquals(12.3f, stats.getPingTime(), 0f);
        assertEquals(15.0f, stats.getMax(), 0f);
    }

    @Test(expected = IPingParser.PingParserException.class)
    public void aLineWithoutTheSummaryIsRefused() throws Exception {
        new PingOutputParser().parse("64 bytes from 127.0.1.1: icmp_seq=1 ttl=64 time=0.05 ms");
    }
}
