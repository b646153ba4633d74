// Stand-in for the SmartRefreshLayout library's RefreshLayout type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
