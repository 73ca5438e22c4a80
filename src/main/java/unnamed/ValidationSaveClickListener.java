/*
 * Click listener for the save button that forwards each click to the fragment's onSubmitClick.
 */
package unnamed;

import android.view.View;

class ValidationSaveClickListener implements View.OnClickListener
{
    final ValidationFragment2 fragment;

    ValidationSaveClickListener(ValidationFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onSubmitClick();
    }
}
