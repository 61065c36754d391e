/*
 * The constructor builds the tree once: getSortedNodes links each node to its parent by matching
 * pId to id, then flattens the tree depth first, setting each node's level and initial expand
 * state. filterVisibleNode keeps the nodes whose ancestors are all expanded, and that list drives
 * binding and item count. A click toggles the node, rebuilds the visible list from the full one,
 * refreshes every row, then reports the node at the clicked position. Children, parent, level and
 * expand state are written into the caller's Node objects.
 */
package com.renberel.hending.utils.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.treelist.Node;
import com.renberel.hending.utils.treelist.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.List;

/****************************************************************************************************
 * 描述: 树形列表适配器
 *
 * 节点按 id / pId 连成树，显示根节点和父节点都展开的节点。点击有子节点的节点时展开或收起，
 * 每次点击都回调 OnTreeNodeClickListener。条目在代码中创建：名称，右侧为展开/收起图标。
 ****************************************************************************************************/
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.TreeViewHolder> {

    private final Context mContext;
    /**
     * 全部节点（先序）
     */
    private final List<Node> mAllNodes;
    /**
     * 当前显示的节点
     */
    private List<Node> mVisibleNodes = new ArrayList<>();
    /**
     * Drawable resource ids shown only on nodes that have children.
     */
    private final int iconExpand;
    private final int iconNoExpand;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * @param defaultExpandLevel 层级小于它的节点默认展开，0 为全部收起
     * @param iconExpand         展开时的图标
     * @param iconNoExpand       收起时的图标
     */
    public RecyclerViewAdapter(RecyclerView recyclerView, Context context, List<Node> datas,
                               int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // Sorting must run before filtering, because filterVisibleNode relies on the parent links
        // and expand flags set there.
        this.mAllNodes = getSortedNodes(datas, defaultExpandLevel);
        this.mVisibleNodes = filterVisibleNode(mAllNodes);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @NonNull
    @Override
    public TreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code: a weighted name view fills the width, and a 16dp icon sits on
        // the right with a 16dp margin.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setMinimumHeight(DensityUtil.dp2px(48));
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        layout.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView icon = new ImageView(mContext);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(16));
        iconParams.rightMargin = DensityUtil.dp2px(16);
        layout.addView(icon, iconParams);
        return new TreeViewHolder(layout, name, icon);
    }

    @Override
    public void onBindViewHolder(@NonNull TreeViewHolder holder, int position) {
        Node node = mVisibleNodes.get(position);
        // Indentation grows by 20dp per level from a 16dp base, so a level-2 node starts at 56dp.
        holder.itemView.setPadding(DensityUtil.dp2px(16 + node.getLevel() * 20), 0, 0, 0);
        holder.name.setText(node.getName());
        if (node.getChildren().isEmpty()) {
            // INVISIBLE keeps the icon's space, so leaf names end at the same width as parent
            // names.
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(node.isExpand() ? iconExpand : iconNoExpand);
        }
        // A new listener is set on each bind. The position is read at click time because the bound
        // position can go stale after the list changes.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Toggling runs before the callback, which then reads the same position from the new
            // visible list. Only descendants of the toggled node change, and they come after it,
            // so this is still the clicked node.
            expandOrCollapse(adapterPosition);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(mVisibleNodes.get(adapterPosition), adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVisibleNodes.size();
    }

    /**
     * 展开或收起有子节点的节点
     */
    private void expandOrCollapse(int position) {
        Node node = mVisibleNodes.get(position);
        if (node.getChildren().isEmpty()) {
            return;
        }
        // Only nodes with children toggle; a leaf click leaves the list as it was but still
        // reaches the listener.
        node.setExpand(!node.isExpand());
        // The list is rebuilt from all nodes rather than edited in place. Collapsing a parent
        // therefore also hides grandchildren left expanded, and expanding it again shows them
        // again.
        mVisibleNodes = filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    /**
     * 连接父子节点，按树的先序排列；层级小于 defaultExpandLevel 的节点展开
     */
    private static List<Node> getSortedNodes(List<Node> nodes, int defaultExpandLevel) {
        // Old links are cleared first, so the same Node objects can be passed in again without
        // gaining duplicate children.
        for (Node node : nodes) {
            node.getChildren().clear();
            node.setParent(null);
        }
        // Every pair of nodes is compared with equals, so linking takes n squared steps. Children
        // keep input order, and a node whose pId matches no id stays a root.
        for (Node node : nodes) {
            for (Node other : nodes) {
                if (other != node && other.getpId() != null && other.getpId().equals(node.getId())) {
                    node.getChildren().add(other);
                    other.setParent(node);
                }
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            // Roots are taken in input order and each subtree follows right after its root, giving
            // pre-order such as A, A1, A1a, A2, B. Nodes whose parent chain loops have no root and
            // are left out.
            if (node.getParent() == null) {
                addNode(result, node, defaultExpandLevel, 0);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int level) {
        node.setLevel(level);
        // With defaultExpandLevel 2, levels 0 and 1 start expanded, so nodes down to level 2 are
        // visible; 0 shows only roots.
        node.setExpand(level < defaultExpandLevel);
        result.add(node);
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, level + 1);
        }
    }

    /**
     * 根节点，以及所有上级节点都展开的节点
     */
    private static List<Node> filterVisibleNode(List<Node> sortedNodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : sortedNodes) {
            boolean visible = true;
            // Walks up through every ancestor; one collapsed ancestor anywhere above hides the
            // node.
            Node parent = node.getParent();
            while (parent != null) {
                if (!parent.isExpand()) {
                    visible = false;
                    break;
                }
                parent = parent.getParent();
            }
            if (visible) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * Keeps the two child views made in onCreateViewHolder, so binding needs no lookup.
     */
    static class TreeViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        TreeViewHolder(View itemView, TextView name, ImageView icon) {
            super(itemView);
            this.name = name;
            this.icon = icon;
        }
    }
}
