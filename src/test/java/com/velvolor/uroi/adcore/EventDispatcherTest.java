package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;

import com.velvolor.common.adcore.EventBusUtil;
import com.velvolor.sdk.adcore.EventSubscriber;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    static class Page {
        final List<String> received = new ArrayList<>();

        @EventSubscribe(threadMode = ThreadMode.MAIN)
        public void onSubscribe(String event) {
            received.add("EventSubscribe " + event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSubscribeToo(String event) {
            received.add("Subscribe " + event);
        }

        @EventSubscriber
        public void onSubscriber(String event) {
            received.add("EventSubscriber " + event);
        }

        @EventSubscriber
        public void onOtherType(Integer event) {
            received.add("Integer " + event);
        }
    }

    @Test
    public void postedEventReachesEveryMarkedMethodUntilUnregistered() {
        Page page = new Page();
        EventDispatcher.getDefault().register(page);

        AppEventBus.getDefault().post("walk");
        EventBusUtil.getInstance().post(3);

        assertEquals(4, page.received.size());
        assertEquals(true, page.received.containsAll(List.of(
                "EventSubscribe walk", "Subscribe walk", "EventSubscriber walk", "Integer 3")));

        EventDispatcher.getDefault().unregister(page);
        EventPoster.getDefault().post("run");
        assertEquals(4, page.received.size());
    }
}
