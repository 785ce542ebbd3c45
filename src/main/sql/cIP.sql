-- cIP's list table: `type` 0 is a whitelist item, 1 a blacklist item
CREATE TABLE IF NOT EXISTS `cip` (
  `type` TINYINT NOT NULL,
  `item` VARCHAR(255) NOT NULL
);
