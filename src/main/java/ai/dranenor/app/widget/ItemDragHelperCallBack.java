package ai.dranenor.app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callback of the channel grid: the adapter starts each drag itself (long press), a cell is
 * only dropped among cells of its own type, and every step and the end are told to the listener.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private final OnChannelListener listener;

    public ItemDragHelperCallBack(OnChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag moves in all four directions. Swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false leaves the cell where it is, and the listener hears nothing of a move
        // across types.
        if (viewHolder.getItemViewType() != target.getItemViewType()) return false;
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off so that a long press does not start the drag a second time; the adapter starts it.
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once the drag ends, after the default reset of the cell's view.
        listener.clearView();
    }
}
