package com.altavo.pingce.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * One MutableLiveData per key, created on first use and shared by both forms of with(). An observer
 * gets the values posted after it started observing, not one posted before: a post is an event.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new Events<>();
            bus.put(key, liveData);
        }
        return liveData;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    private static class Events<T> extends MutableLiveData<T> {
        private int posted;

        @Override
        public void setValue(T value) {
            posted++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            int[] seen = {posted};
            super.observe(owner, value -> {
                if (seen[0] < posted) {
                    seen[0] = posted;
                    observer.onChanged(value);
                }
            });
        }
    }
}
