package app.options

/** The developer options the panel toggles and the view model keeps. */
data class DeveloperOptions(@JvmField val fakeDeviceList: Boolean, @JvmField val alwaysAllowUpgradeWarranty: Boolean)
