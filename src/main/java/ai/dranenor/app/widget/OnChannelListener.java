/*
 * Callbacks for a drag-sort list. Reorder and drop report the moved and updated item ids, while
 * moves to the top or bottom group report start and end positions.
 */
package ai.dranenor.app.widget;

public interface OnChannelListener {
    //排序回调，@param moveId移动的Item表的id , @param updateId位置更新的Item表id
    void onItemMove(int moveId,int updateId);
    //拖到顶部回调
    void onMoveToMyChannel(int starPos,int endPos);
    //拖到底部回调
    void onMoveToOtherChannel(int starPos,int endPos);
    void onDrop(int moveId,int updateId);
    void clearView();
}
