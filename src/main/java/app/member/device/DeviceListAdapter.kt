/*
 * Lists user devices, each row switching between a read-only name and an inline rename field. The
 * adapter hands each record and the shared view model to the holder's bind, which resets the row
 * to display mode and wires the edit, cancel, submit and back buttons. Renames and back-press
 * input go to the view model.
 */
package app.member.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceBinding
import bbin.mobile.data.api.member.user.UserDeviceResponse
import bbin.mobile.viewmodel.member.personal.DeviceViewModel

class DeviceListAdapter(
    private val deviceViewModel: DeviceViewModel,
    private val deviceList: ArrayList<UserDeviceResponse.Data>
    ) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>(){

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val data = deviceList[position]
        holder.bind(deviceViewModel, data)
    }

    override fun getItemCount(): Int = deviceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder.create(parent)
    }

    class DeviceViewHolder(val binding: DeviceBinding): RecyclerView.ViewHolder(binding.root){

        companion object{
            /**
             * attachToRoot is false because RecyclerView adds the row itself; parent is still
             * passed so the row gets matching layout params.
             */
            fun create(parent: ViewGroup): DeviceViewHolder {
                val binding =
                    DeviceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                return DeviceViewHolder(binding)
            }
        }

        fun bind(deviceViewModel: DeviceViewModel, data : UserDeviceResponse.Data){

            val item = DeviceItem(data.os, data.brand)
            binding.device = item
            // Holders are recycled, so every view is reset here; otherwise a row left in edit mode
            // would show that state for the next record bound to it.
            binding.etDeviceName.visibility = View.INVISIBLE
            binding.etDeviceName.setText(data.deviceName)
            binding.tvDeviceName.text = data.deviceName
            binding.tvDeviceName.visibility = View.VISIBLE
            binding.ibEditDeviceName.visibility = View.VISIBLE
            binding.ibEditDeviceNameSubmit.visibility = View.GONE
            binding.ibEditDeviceNameCancel.visibility = View.GONE

            // Listeners are replaced on each bind so every closure captures the record now in this
            // row.
            binding.ibEditDeviceName.setOnClickListener {
                showEditMode(data)
            }
            binding.ibEditDeviceNameCancel.setOnClickListener {
                showDisplayMode(data)
            }
            binding.ibEditDeviceNameSubmit.setOnClickListener {
                val name = binding.etDeviceName.text.toString()
                // A blank or whitespace-only name sends nothing to the view model; both branches
                // return to display mode.
                if(name.isNotBlank()){
                    deviceViewModel.editDeviceName(data.appId, name)
                    showDisplayMode(data)
                }else{
                    showDisplayMode(data)
                }
            }
            binding.buttonBack.setOnClickListener {
                val params = mutableMapOf<String, Any>()
                params["appId"] = data.appId
                // This is the edit field's current content, which may hold typing that was never
                // submitted rather than the stored name.
                params["deviceName"] = binding.etDeviceName.text
                deviceViewModel.setParams(params)
            }
        }

        private fun showEditMode(data: UserDeviceResponse.Data){
            // Using INVISIBLE instead of GONE keeps the text view's space so the row does not
            // reflow. The field is refilled with the stored name, replacing any earlier unsaved
            // text.
            binding.etDeviceName.visibility = View.VISIBLE
            binding.etDeviceName.setText(data.deviceName)
            binding.tvDeviceName.visibility = View.INVISIBLE
            binding.ibEditDeviceName.visibility = View.GONE
            binding.ibEditDeviceNameSubmit.visibility = View.VISIBLE
            binding.ibEditDeviceNameCancel.visibility = View.VISIBLE
        }

        private fun showDisplayMode(data: UserDeviceResponse.Data){
            binding.etDeviceName.visibility = View.INVISIBLE
            binding.tvDeviceName.visibility = View.VISIBLE
            binding.tvDeviceName.text = data.deviceName
            binding.ibEditDeviceName.visibility = View.VISIBLE
            binding.ibEditDeviceNameSubmit.visibility = View.GONE
            binding.ibEditDeviceNameCancel.visibility = View.GONE
        }
    }

}
