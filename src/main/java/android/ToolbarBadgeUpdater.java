package android;

import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * 工具栏徽章更新器类
 * 处理工具栏上徽章的显示和位置更新
 */
class ToolbarBadgeUpdater implements Runnable {

    /**
     * 要显示的徽章
     */
    public BadgeDrawable badgeDrawable;

    /**
     * 目标工具栏：需要显示徽章的工具栏
     */
    public Toolbar toolbar;

    /**
     * 菜单项ID：关联的菜单项ID
     */
    public int itemId;

    /**
     * 徽章的父容器
     */
    public FrameLayout anchorView;

    /**
     * 执行徽章更新的任务
     * 查找对应的菜单项视图并将徽章关联到该视图
     */
    @Override
    public void run() {
        // 通过ID查找对应的菜单项视图
        ActionMenuItemView navigationMenuItemView = ToolbarItemViews.findActionMenuItemView(toolbar, itemId);
        // If no action view matches itemId, nothing is attached and the badge is left as it was.
        if (navigationMenuItemView != null) {
            BadgeUtils.bm(badgeDrawable, toolbar.getResources());

            BadgeUtils.ir(badgeDrawable, navigationMenuItemView, anchorView);

            // All three BadgeUtils calls use the same badge and item view, in this order.
            BadgeUtils.qx(badgeDrawable, navigationMenuItemView);
        }
    }
}
