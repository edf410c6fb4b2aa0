#!/usr/bin/env bash
# Starts the Cleaner database: MariaDB on 127.0.0.1 port 3307, root's password PASSWORD,
# with its data in db/data (git-ignored) and the schema of db/gdw.sql loaded on the first start.
# Does nothing when a server already answers on port 3307.
set -e
cd "$(dirname "$0")"
DATA="$PWD/data"
ping() { mariadb-admin --protocol=tcp -h127.0.0.1 -P3307 -uroot -pPASSWORD ping >/dev/null 2>&1; }
ping && exit 0

NEW=0
if [ ! -d "$DATA/db/mysql" ]; then
	mkdir -p "$DATA/db"
	mariadb-install-db --no-defaults --datadir="$DATA/db" --user=root --lower-case-table-names=1 >"$DATA/install.log" 2>&1
	NEW=1
fi
mariadbd --no-defaults --datadir="$DATA/db" --user=root --bind-address=127.0.0.1 --port=3307 \
	--socket="$DATA/mysqld.sock" --pid-file="$DATA/mysqld.pid" --log-error="$DATA/error.log" \
	--lower-case-table-names=1 >/dev/null 2>&1 &
for i in $(seq 60); do
	mariadb-admin --socket="$DATA/mysqld.sock" -uroot ping >/dev/null 2>&1 && break
	ping && break
	sleep 1
done

if [ "$NEW" = 1 ]; then
	mariadb --socket="$DATA/mysqld.sock" -uroot <<SQL
ALTER USER 'root'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('PASSWORD');
CREATE USER IF NOT EXISTS 'root'@'127.0.0.1' IDENTIFIED BY 'PASSWORD';
GRANT ALL PRIVILEGES ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;
SOURCE gdw.sql;
SQL
fi
ping || { echo "MariaDB did not start: see $DATA/error.log" >&2; exit 1; }
