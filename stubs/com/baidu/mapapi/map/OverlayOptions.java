// Stand-in for the Baidu Map SDK's OverlayOptions: something MapView draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
